/*
 * Menu entry holding an id, a display title, the action run when it is confirmed, and its owning
 * window. toString returns the title alone.
 */
package link.browser;

public class MenuItem{
        public int id;
        public String title;
        public Runnable action;
        final BigWindowView owner;

        public MenuItem(BigWindowView owner,int id,String title,Runnable action){
            this.owner=owner;
            this.id=id;
            this.title=title;
            this.action=action;
        }

        @Override
        public String toString() {
            return this.title;
        }
    }
