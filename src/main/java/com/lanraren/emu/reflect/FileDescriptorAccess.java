package com.lanraren.emu.reflect;

import com.valranex.app.reflect.FieldAccessor;

import java.io.FileDescriptor;

public class FileDescriptorAccess {
    public static final Class<?> fileDescriptorClass = FileDescriptor.class;
    /**
     * Accessor for the int field "descriptor" of java.io.FileDescriptor, typed as Integer.
     */
    public FieldAccessor<Integer> descriptorField = new FieldAccessor<Integer>()
            .setTargetClass(fileDescriptorClass)
            .setFieldName("descriptor")
            .setDefault(0);

    {
        // Android's FileDescriptor names the field "descriptor"; the JVM's (the Robolectric host) names it "fd".
        if (!descriptorField.hasField()) descriptorField.setFieldName("fd");
    }
}
