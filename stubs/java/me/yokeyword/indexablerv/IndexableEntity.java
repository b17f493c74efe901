// Stand-in replacement of the IndexableRecyclerView library (IndexableEntity), written for this project.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the index letter and the order are taken from (its pinyin). */
    String getFieldIndexBy();
}
