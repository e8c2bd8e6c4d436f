package com.ez.filemanager;

public final class TagsHelper {

    /**Retrieve class tag, that is the simple name of this class. The max tag length must be 23*/
    public static String getTag(Class<?> clazz) {
        String tag = clazz.getSimpleName();
        // Android log tags are limited to 23 characters. A 30-character class name keeps its first
        // 23 characters, and shorter names are returned whole.
        return tag.substring(0, Math.min(23, tag.length()));
    }

}
