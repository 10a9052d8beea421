/*
 * A mutable catalogue record. Its string fields default to empty and its lists start as fresh
 * ArrayLists, so readers need no null checks unless a setter passes null. Identity is by id alone,
 * so two entries with different titles but the same id collapse into one in a HashSet.
 */
package model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One catalogue entry (video, lesson, page or link). Entries with the same id are equal.
 */
public class Video {
    public String id = "";
    public String name = "";
    public String title = "";
    public String label = "";
    public String displayName = "";
    public String description = "";
    public String url = "";
    public String category = "";
    public String subCategory = "";
    public String info = "";
    public String date = "";
    public String price = "";
    public String folder = "";
    public List<String> categories = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public List<String> childIds = new ArrayList<>();
    public int imagePath;
    public int position;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setLabel(String label) { this.label = label; }
    public void setDescription(String description) { this.description = description; }
    public void setUrl(String url) { this.url = url; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public void setSubCategory(String subCategory) { this.subCategory = subCategory; }
    public List<String> getTags() { return tags; }
    /**
     * setTags stores the caller's list itself, so later changes to that list show through getTags.
     */
    public void setTags(List<String> tags) { this.tags = tags; }
    public void setInfo(String info) { this.info = info; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public void setPrice(String price) { this.price = price; }

    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass instance equal a Video with the same id, and Objects.equals
        // treats two null ids as equal.
        return o instanceof Video && Objects.equals(((Video) o).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
