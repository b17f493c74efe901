/*
 * Empty subclass of the support library's BottomSheetDialogFragment that adds no behavior of its
 * own.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.design.widget.BottomSheetDialogFragment;

public class BaseFullBottomSheetFragment  extends BottomSheetDialogFragment {
}
