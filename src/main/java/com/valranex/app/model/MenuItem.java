/*
 * Menu entry with display text, a kind and a priority, where the two-argument constructor uses
 * priority 1.
 */
package com.valranex.app.model;

public class MenuItem {

    public String text;
    public ItemKind kind;
    public int priority;

    public enum ItemKind{
        ARCHIVE,NET,KEY_SET,HELP,LOGOUT,
        NET_CREATE,NET_JOIN,NET_DISCONNECT,
        KEY_SET_SIZE,KEY_SET_COMBO,KEY_SET_MUL_HIT,KEY_SET_RESET
    }

    public MenuItem(String text, ItemKind kind) {
        this(text,kind,1);
    }

    public MenuItem(String text, ItemKind kind,int priority){
        this.text = text;
        this.kind = kind;
        this.priority = priority;
    }

    /**
     * Equal to a MenuItem or to an ItemKind with the same kind, so an ARCHIVE item equals
     * ItemKind.ARCHIVE, but ItemKind.ARCHIVE.equals(item) is false. Any other object falls back to
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ItemKind){
            return ((ItemKind) o).equals(kind);
        }else if (o instanceof MenuItem){
            return equals(((MenuItem) o).kind);
        }
        return super.equals(o);
    }
}
