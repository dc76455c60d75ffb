/*
 * File-system helpers for locating external storage, copying streams and files, deleting directory
 * trees, reading and writing text, and querying free space. The storage lookup result is cached in
 * the static storageRoot once a search finds a path. Most methods log exceptions through Logger
 * and report failure as false, null or 0 rather than throwing.
 */
package net.ralrodex.frameworks.util;

import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;

public class FileUtils {

	/**
	 * Cached result of getStoragePath; a later call reuses it only when it is non-empty.
	 */
	private static String storageRoot;

	/**
	 * Looks for an external storage directory under /mnt and caches it.
	 */
	public static String getStoragePath() {
		String storagePath = null;
		if (StringUtil.isNotEmpty(FileUtils.storageRoot)) {
			storagePath = FileUtils.storageRoot;
		} else {
			File file = new File("/mnt/");
			if (file.isDirectory()) {
				String[] names = file.list();
				// A listing that is denied gives null, which counts as no entries.
				if (names == null) {
					names = new String[0];
				}
				// Sorting makes the pick deterministic, since the first name in sorted order that
				// contains "ext" wins. For example, entries asec, extSdCard and sdcard give
				// /mnt/extSdCard.
				Arrays.sort(names);
				for (int i = 0; i < names.length; i++) {
					String name = names[i];
					if (name.contains("ext")) {
						storagePath = String.format("/mnt/%s", name);
						break;
					}
				}

			}
			// Falls back to /mnt/sdcard only when it exists; otherwise the result is null.
			if (storagePath == null) {
				file = new File("/mnt/sdcard");

				if (file.exists()) {
					storagePath = file.getPath();
				}
			}

			// A null result is stored too, but the emptiness check above makes the search run
			// again on the next call.
			FileUtils.storageRoot = storagePath;
		}
		return storagePath;
	}

	/**
	 * stream to file
	 */
	public static boolean saveStreamToFile(InputStream stream, String path,
			boolean noMediaStore) {
		// Copies in 8 KB chunks and always closes the output, but leaves the input stream open for
		// the caller. Returns true only after the whole stream is written; a null stream gives
		// false.
		if (stream != null) {
			try {
				File file = new File(path);
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				if (noMediaStore) {
					String fileName = file.getParent() + File.separator
							+ ".nomedia";
					File nomedia = new File(fileName);
					if (!nomedia.exists()) {
						nomedia.createNewFile();
					}
				}
				FileOutputStream out = new FileOutputStream(file);
				try {
					byte[] bytes = new byte[8 * 1024];
					int count;

					while ((count = stream.read(bytes)) != -1) {
						out.write(bytes, 0, count);
					}
					out.flush();
				} finally {
					out.close();
				}
				return true;
			} catch (Exception e) {
				Logger.log(e.getMessage());
			}
		}
		return false;
	}

	/**
	 * Deletes depth-first, removing each child path recursively before the directory itself,
	 * because a non-empty directory cannot be removed. The result reflects only the top-level
	 * delete; a child that stays behind makes the parent's delete return false.
	 */
	public static boolean deleteFile(String path) {
		boolean result = false;
		try {
			if (StringUtil.isNotEmpty(path)) {
				File file = new File(path);
				if (file.exists()) {
					if (file.isDirectory()) {
						String[] names = file.list();

						Logger.logFormatted("delete file names:%s",
								Arrays.toString(names));
						if (names != null && names.length != 0) {
							for (int i = 0; i < names.length; i++) {
								FileUtils.deleteFile(String.format("%s/%s",
										file.getPath(), names[i]));
							}
							result = file.delete();

							Logger.logFormatted("delete file:%s", file.getPath());
						} else {
							result = file.delete();
							Logger.logFormatted("delete file:%s", file.getPath());
						}
					} else {
						result = file.delete();
						Logger.logFormatted("delete file:%s", file.getPath());
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return result;
	}

	/**
	 * Returns false when the source is missing. An existing destination is removed first; when its
	 * parent directory has just been created there is nothing to remove.
	 */
	public static boolean copyFile(String sPath, String dPath) {
		try {
			File sFile = new File(sPath);
			if (sFile.exists()) {
				int count = 0;
				byte[] bytes = new byte[8 * 1024];
				File dFile = new File(dPath);
				if (!dFile.getParentFile().exists()) {
					dFile.getParentFile().mkdirs();
				} else if (dFile.exists()) {
					dFile.delete();
				}
				InputStream in = new FileInputStream(sFile);
				try {
					OutputStream out = new FileOutputStream(dFile);
					try {
						// Copying stops at the first read that returns 0 or -1.
						while ((count = in.read(bytes)) > 0) {
							out.write(bytes, 0, count);
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
				return true;
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return false;
	}

	/**
	 * Returns null for an empty path; otherwise a relative path resolves against the process
	 * working directory.
	 */
	public static String resolveFilePath(String source) {
		return StringUtil.isNotEmpty(source) ? new File(source).getAbsolutePath() : null;
	}

	public static boolean renameFile(String oldPath, String newPath) {
		// The result is File.renameTo's own flag, and nothing is caught here.
		return new File(oldPath).renameTo(new File(newPath));
	}

	public static long getAvailableSpaceKb(String path) {
		long size = 0L;
		if (StringUtil.isNotEmpty(path)) {
			StatFs stat = new StatFs(path);
			long blockSize = stat.getBlockSize();
			// Multiplying by the long blockSize keeps the product in long arithmetic, so large
			// volumes do not overflow int. For example, 1000 available blocks of 4096 bytes give
			// 4000 KB. An empty path returns 0.
			size = stat.getAvailableBlocks() * blockSize / 1024L;
		}
		return size;
	}

	/**
	 * Overwrites any existing file, creating missing parent directories, and encodes with the
	 * platform default charset.
	 */
	public static boolean writeStringToFile(String content, String path) {
		boolean result = false;
		try {
			File file = new File(path);
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(content.getBytes());
				out.flush();
			} finally {
				out.close();
			}
			result = true;
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return result;
	}

	/**
	 * Returns null when the file is missing or reading fails, and an empty string for an empty
	 * file. Every line, the last included, is followed by a newline, so CRLF line endings become
	 * LF.
	 */
	public static String readFileToString(String path) {
		String content = null;
		try {
			File file = new File(path);
			if (file.exists()) {
				FileInputStream in = new FileInputStream(file);
				if (in != null) {
					BufferedReader bufferedReader = new BufferedReader(
							new InputStreamReader(in));
					try {
						String line;
						StringBuffer sb = new StringBuffer();
						while ((line = bufferedReader.readLine()) != null) {
							sb.append(line).append("\n");
						}
						content = sb.toString();
					} finally {
						bufferedReader.close();
					}
				}
				in.close();
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return content;
	}
}
