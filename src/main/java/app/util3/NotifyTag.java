/*
 * Defines a Notify tag; the nested holder keeps one shared instance of it.
 */
package app.util3;

import app.tag.BaseTag;

public final class NotifyTag extends BaseTag{

   public NotifyTag() {
      super("Notify", false);
   }

   public static final class NotifyTagHolder {

      public static final NotifyTag instance = new NotifyTag();
   }
}
