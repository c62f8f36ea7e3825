/*
 * The four file actions: load, save, create and delete.
 */
package com.valranex.app.model;

public enum FileOp {
    LOAD,SAVE,CREATE,DEL;
}
