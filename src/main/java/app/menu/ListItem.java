/*
 * Stores a list row's label, value and checked flag. The second constructor ignores kind and
 * starts value as "" rather than null.
 */
package app.menu;

public final class ListItem {
   public final String label;
   public String value;
   public boolean checked = false;

   public ListItem(String label) {
      this.label = label;
   }

   public ListItem(String label, int kind) {
      this.label = label;
      this.value = "";
   }
}
