/*
 * Loads a plugin's dex code by first running the base existence check on the source file, then
 * preparing a sibling optimized directory. It fills that directory by extracting dex entries from
 * the source when the directory is empty or missing, and otherwise reuses whatever files are
 * already there. It checks those files against the expected name-to-hash map and finally injects
 * the directory into a class loader. Error codes separate the failures: 4003 for the directory,
 * 4004 for preparation or injection, and 4001 or 4008 for verification.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.dex.DexExtractor;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.DexInjector;
import com.kwad.sdk.utils.HashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.zc.dc.ORIM;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.zc.dc.StringDecoder;

public class DexLoader extends FileLoader {
	public DexLoader(String id) {
		super(id);
	}

	/**
	 * Passes silently when there is no info, no expected hashes or no file set. Otherwise every
	 * entry with a non-empty hash needs a prepared file of that exact name whose hash matches. For
	 * example, expecting a.dex with hash h1 when the prepared a.dex hashes to h2 throws 4008, and
	 * an expected name absent from the set throws 4001. Entries with an empty hash are skipped.
	 */
	private void verifyFiles(Set<File> files) throws PluginError.LoadError {
		if (info == null || info.fileHashes.size() <= 0 || files == null) {
			return;
		}
		for (Map.Entry<String, String> entry : info.fileHashes.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			if (TextUtils.isEmpty(value)) {
				continue;
			}

			boolean exist = false;
			for (File file : files) {
				final String fileHash = HashUtils.getFileHash(file);
				if (!file.getName().equals(key)) {
					continue;
				}

				exist = true;
				if (!TextUtils.equals(fileHash, value)) {
					// Clearing every prepared file leaves the optimized directory empty, so the
					// next load extracts fresh copies instead of reusing a bad one.
					deleteFiles(files);
					throw new PluginError.LoadError(new Exception(
							file.getName() + ORIM.decrypt(new byte[]{}, 70) + fileHash + ORIM.decrypt(new byte[]{}, 150) + value
					), 4008);
				}

				break;
			}

			if (!exist) {
				throw new PluginError.LoadError(
						new Exception(key + ORIM.decrypt(new byte[]{}, 186)),
						4001
				);
			}
		}
	}

	private static void deleteFiles(Set<File> files) {
		for (File file : files) {
			FileUtils.deleteFile(file);
		}
	}


	@Override
	public void doLoad(Context packageContext, String sourceDir) throws PluginError.LoadError {
		// Runs the base check first, so a missing source fails with 4001 before any directory is
		// created.
		super.doLoad(packageContext, sourceDir);
		new StringBuilder(StringDecoder.decode(new byte[]{}, 96)).append(getId());

		File sourceFile = new File(sourceDir);
		try {
			file = getOptimizedDir(sourceFile);
		} catch (IOException e) {
			throw new PluginError.LoadError(e, 4003);
		}
		Set<File> files = null;
		try {
			files = prepareDexFiles(packageContext, sourceFile, file);
		} catch (IOException e) {
			throw new PluginError.LoadError(e, 4004);
		}
		try {
			verifyFiles(files);
		} catch (PluginError.LoadError e) {
			// The source file is removed on either kind of verification failure before the same
			// error is rethrown.
			FileUtils.deleteFile(sourceFile);
			throw e;
		}

		ClassLoader classLoader;
		// Uses the class loader supplied with the plugin info when there is one, otherwise the
		// loader that loaded this class.
		classLoader = (info == null || info.classLoader == null ? getClass().getClassLoader() : info.classLoader);
		// Every injection that locks the shared Runtime instance runs one at a time, so two
		// loaders never modify a class loader at once through this path.
		synchronized (Runtime.getRuntime()) {
			try {
				DexInjector.inject(classLoader, file);
			} catch (Throwable throwable) {
				throw new PluginError.LoadError(throwable, 4004);
			}
		}
	}


	private Set<File> prepareDexFiles(Context packageContext, File sourceFile, File odex) throws IOException {
		new StringBuilder(StringDecoder.decode(new byte[]{}, 102)).append(odex);

		Set<File> files = new HashSet<>();
		String[] fileArray;
		// Extraction is chosen when the directory is missing, cannot be listed, or lists nothing.
		if (!odex.exists() || (fileArray = odex.list()) == null || fileArray.length <= 0) { //目标目录不存在或为空

			// A temporary directory beside the optimized one receives the raw entries, and
			// prepareDex writes each result into the optimized directory.
			File tmpOdex = new File(odex.getParentFile(), pluginConfig.getTempDirName());
			FileUtils.ensureDir(tmpOdex);
			String[] dexFileNames = DexExtractor.extractDexNames(sourceFile, tmpOdex);
			for (String dexName : dexFileNames) {
				new StringBuilder(StringDecoder.decode(new byte[]{}, 251)).append(dexName);
				File dexFile = DexExtractor.prepareDex(tmpOdex, dexName, odex);
				// A dex name that yields no file is left out of the set, so verifyFiles will
				// report it as missing if it has an expected hash.
				if (dexFile != null) {
					files.add(dexFile);
				}
			}
			FileUtils.deleteFile(tmpOdex);
		} else {
			//否则直接使用目录中已有的文件
			for (int i = 0; i < fileArray.length; i++) {
				// Cached files are still passed through verifyFiles, so stale contents fail with
				// 4008.
				String FileName = fileArray[i];
				files.add(new File(odex.getAbsolutePath() + File.separator + FileName));
			}
		}
		return files;
	}

	private File getOptimizedDir(File dexFile) throws IOException {
		// The directory sits next to the source file and is created if needed; a failure to create
		// it surfaces from doLoad as 4003.
		final File file = new File(dexFile.getParentFile(), pluginConfig.getOptimizedDirName());
		FileUtils.ensureDir(file);
		return file;
	}

}
