// Stand-in replacement of the IndexableRecyclerView library (SimpleHeaderAdapter), written for this project.
// The app only declares a field of this type.
package me.yokeyword.indexablerv;

public class SimpleHeaderAdapter<T extends IndexableEntity> {
}
