package com.bravario.myapplication.model;

import java.io.Serializable;

/**
 * One picture picked for a post or a review. Public fields, so fastjson can write and read the
 * list that the posting screens keep in preferences.
 */
public class ImageItem implements Serializable {
    /** Path of a smaller copy, or null when there is none. */
    public String thumbnailPath;
    /** Path of the picture file itself. */
    public String sourcePath;

    public ImageItem() {
    }
}
