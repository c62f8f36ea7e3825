/*
 * Rewrites the private "config" file, which is a version byte of 2 followed by little-endian,
 * length-prefixed entries, so that its type-3 entry carries the given string. writeConfig copies
 * every other entry unchanged, replaces any type-3 entry with one built by writeEntry, and appends
 * a new one when none is found.
 */
package com.valranex.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ConfigFile {

	public static int readUnsignedByte(ByteBuffer buffer) {
		return buffer.get() & 0xff;
	}

	private static void writeEntry(ByteBuffer output, String value) {
		byte[] bytes = value.getBytes();
		// The length counts the type short plus the payload. For a 5-byte value, len is 7 and the
		// whole entry takes 9 bytes.
		short len = (short) (bytes.length+2);
		output.putShort(len);
		output.putShort((short) 3);
		output.put(bytes);
	}

	public static int readUnsignedShort(ByteBuffer buffer) {
		return buffer.getShort() & 0xffff;
	}
	
	public static void writeConfig(Context context, String value)
			throws IOException {
		File configFile = new File(context.getFilesDir(), "config");
		ByteBuffer output = null;
		boolean find = false;
		if (configFile.exists()) {
			int length = (int) configFile.length();
			ByteBuffer config = ByteBuffer.allocate(length);
			// Room for the old entries and the new one: its 4-byte header and the value.
			output = ByteBuffer.allocate(length + 4 + value.getBytes().length);
			config.order(ByteOrder.LITTLE_ENDIAN);
			output.order(ByteOrder.LITTLE_ENDIAN);
			output.put((byte) 2);
			if (length > 0) {
				FileInputStream inputStream = new FileInputStream(configFile);
				try {
					inputStream.read(config.array());
				} finally {
					inputStream.close();
				}
				// If the first byte is not 2, no old entries are copied, so the file becomes the
				// version byte plus the new entry. The loop also stops when a declared length runs
				// past the end, and entries after that point are dropped.
				int remaining = config.limit() - 1;
				int version = config.get();
				int packSize;
				if (version == 2) {
					while (config.position() != config.limit()
							&& remaining >= 2) {
						packSize = readUnsignedShort(config);
						if (config.position() + packSize > config.limit()) {
							break;
						}
						ByteBuffer pack = ByteBuffer.allocate(packSize);
						config.get(pack.array());
						pack.order(ByteOrder.LITTLE_ENDIAN);
						int packType = readUnsignedShort(pack);
						if (packType != 3) {
							output.putShort((short) packSize);
							output.put(pack.array());
						} else {
							writeEntry(output, value);
							find = true;
						}
						remaining -= packSize;
					}
				}
			}
		}

		// This branch is reached when no file exists yet.
		if (null == output) {
			// The version byte, the 4-byte header and the value.
			output = ByteBuffer.allocate(5 + value.getBytes().length);
			output.put((byte) 2);
			output.order(ByteOrder.LITTLE_ENDIAN);
		}
		if (!find) {
			writeEntry(output, value);
		}

		FileOutputStream stream = new FileOutputStream(configFile);
		try {
			// Only the filled part is written, because output can be larger than what was put into
			// it.
			stream.write(output.array(), 0, output.position());
		} finally {
			stream.close();
		}
	}

}
