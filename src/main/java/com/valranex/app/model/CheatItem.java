/*
 * A switch item's value is 0 or 1; otherwise the value indexes options.
 */
package com.valranex.app.model;

public class CheatItem {
    public int index;
    public String title;
    public boolean isSwitch;
    public int value;
    public String[] options;
}
