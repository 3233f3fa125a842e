/*
 * Base load step for plugin files: doLoad checks that the source path exists and throws code 4001
 * if it does not, before subclasses such as DexLoader do their own work.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.ext.PluginError;
import com.zc.dc.ORIM;

import java.io.File;

import com.zc.dc.StringDecoder;

public class FileLoader extends Plugin2 {
	public FileLoader(String id) {
		super(id);
	}

	private static void checkFile(File sourceFile) throws PluginError.LoadError {
		if (!sourceFile.exists()) {
			throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 90), 4001);
		}
		// A path without the expected prefix is not rejected here; only a missing file stops the
		// load.
		if (!sourceFile.getAbsolutePath().trim().startsWith(ORIM.decrypt(new byte[]{}, 205))) {
			new StringBuilder(ORIM.decrypt(new byte[]{}, 210)).append(sourceFile.getAbsolutePath());
		}
	}

	@Override
	public void doLoad(Context context, String sourceDir) throws PluginError.LoadError {
		new StringBuilder(StringDecoder.decode(new byte[]{}, 213)).append(sourceDir);
		checkFile(new File(sourceDir));
	}
}
