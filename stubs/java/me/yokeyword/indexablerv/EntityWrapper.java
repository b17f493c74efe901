// Stand-in replacement of the IndexableRecyclerView library (EntityWrapper), written for this project.
// One row of the list: a letter title (data null) or an entity with its index in the caller's list.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    String indexTitle;
    String pinyin;
    T data;
    int originalIndex = -1;

    EntityWrapper(String indexTitle, String pinyin, T data, int originalIndex) {
        this.indexTitle = indexTitle;
        this.pinyin = pinyin;
        this.data = data;
        this.originalIndex = originalIndex;
    }
}
