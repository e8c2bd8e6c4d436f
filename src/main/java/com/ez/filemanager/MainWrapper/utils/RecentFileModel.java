/*
 * Pairs a file-type string with the list of items filtered for it; the constructor keeps the given
 * list reference and exposes only getters.
 */
package com.ez.filemanager.MainWrapper.utils;

import com.ez.filemanager.adapters.data.LayoutElementParcelable;

import java.util.List;

public class RecentFileModel {
   String fileType;
   List<LayoutElementParcelable> filtered_items;

   public RecentFileModel(String fileType, List<LayoutElementParcelable> filtered_items) {
      this.fileType = fileType;
      this.filtered_items = filtered_items;
   }

   public String getFileType() {
      return fileType;
   }

   public List<LayoutElementParcelable> getFiltered_items() {
      return filtered_items;
   }
}
