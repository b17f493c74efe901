/*
 * Declares no fields or methods, so an instance holds no state of its own.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class GszizhiRoot implements Serializable {
}
