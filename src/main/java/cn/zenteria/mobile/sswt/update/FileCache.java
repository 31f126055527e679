/*
 * Downloads files from URLs into a cache folder on external storage and names each file by a hash
 * of its URL. download builds the folder and file paths and passes them to downloadImage, which
 * streams the URL into the file. isCached checks for the same hashed name.
 */
package cn.zenteria.mobile.sswt.update;

import android.os.Environment;
import android.util.Log;

import cn.zenteria.mobile.library.tools.HashUtils;
import cn.zenteria.mobile.sswt.properties.CoreProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FileCache {

	public static String getCacheDirPath(){
		// The cache_path value is appended directly to the storage root, so it must begin with a
		// separator.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + CoreProperties.getValue("cache_path");
	}
	
	public static String hashName(String uri) {
		
		// getBytes uses the platform default charset, and a null uri throws NullPointerException.
		byte[] bytes = uri.getBytes();
		
		return HashUtils.hash(bytes);

	}
	public static String downloadImage(String sourceurl , String filePath , String filename){
	    
		   File f = new File(filePath);
	       if (!f.exists()) {
	        // mkdir creates only one level, so the parent folder must already exist.
	        f.mkdir();
	       }
	    
	       File file = new File(filename);
	       // If the target is an existing directory, the method returns null without downloading.
	       if(!file.isDirectory()){
	    
		      FileOutputStream fos = null;
		      InputStream is = null;
		      try {
		         fos = new FileOutputStream(file);
		         is = new URL(sourceurl).openStream();
		    
		         byte[] buffer = new byte[1024];
		         int length;
		    
		         while((length = is.read(buffer)) != -1){
		          fos.write(buffer, 0, length);
		         }
		         fos.close();
		         is.close();
		        } catch (final IOException e) {
		         Log.e("tag", e.toString()+"图片下载及保存时出现异常 !");
		         return null;
		        } finally {
		         try { if (fos != null) fos.close(); } catch (IOException ignored) {}
		         try { if (is != null) is.close(); } catch (IOException ignored) {}
		        }
		       Log.e("tag", "---------------filename:"+filename);
		       return filename;
	       }
	        return null;
	}

    public static String getCachedFilePath(String uri){
        // The parts are joined without a separator, so the file lands inside the cache folder only
        // when cache_path ends with one; isCached uses File(parent, child), which inserts the
        // separator itself.
        return getCacheDirPath() + hashName(uri);
    }

    public static boolean isCached(String uri){
        return new File(getCacheDirPath(),hashName(uri)).exists();
    }
	public static String download(String uri){
		String targetPath = getCacheDirPath() ;
		
		String fileName = getCachedFilePath(uri) ;
				
		return downloadImage(uri,targetPath,fileName);
	}

}
