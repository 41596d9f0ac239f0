/*
 * Static helpers shared across screens. They check the network, store string and boolean
 * preferences, check a runtime permission, copy a bundled asset into the external Database folder,
 * replace that copy, and set up a back-only header. The copy and replace methods both write under
 * path and stream through copyFile. replaceDatabaseAssets also calls close() on the static
 * DBAssetsHelper.db before deleting files. That field must therefore be non-null whenever a
 * replacement runs on an existing copy.
 */
package com.zendalix.q500questionmicroeconomics.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Functions
{

    /**
     * These paths are built once, when the class loads, from the external storage root. path ends
     * in a slash, which the copy logs rely on when they print path + newFile.
     */
    public static final String path = Environment.getExternalStorageDirectory() + "/Android/data/com.zendalix.q500questionmicroeconomics/Database/";
    public static final String htmlFolderMainPath = Environment.getExternalStorageDirectory() + "/Android/data/com.zendalix.q500questionmicroeconomics/files/";
    public static final String htmlFolderPath = Environment.getExternalStorageDirectory() + "/Android/data/com.zendalix.q500questionmicroeconomics/files/q500questionmicroeconomics";

    /**
     * Returns true as soon as any reported network is CONNECTED. It returns false when the service
     * is missing, the array is null, or no network is connected.
     */
    public  static  boolean isNetworkAvailabale(Context context)
    {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connec == null)
        {
            return false;

        }
        else
        {
            NetworkInfo[] info = connec.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Each key gets its own preferences file named after that key, holding one entry under the
     * same key. commit writes synchronously before returning.
     */
    public static void setPrefData(String strKey, String value, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences(strKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        editor.putString(strKey, value);
        editor.commit();
    }
    /**
     * Reads from the file named by the key, so it finds only values stored by setPrefData. A key
     * that was never stored yields an empty string.
     */
    public static String getPrefData(String strKey, Context mContext){
        String myPref ="";
        SharedPreferences prefs = mContext.getSharedPreferences(strKey, Context.MODE_PRIVATE);

        return  prefs.getString(strKey, myPref);

    }

    public static void setBooleanPrefData(String strKey, boolean value, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences(strKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        editor.putBoolean(strKey, value);
        editor.commit();
    }
    /**
     * Returns false for a key that was never stored.
     */
    public static boolean getBooleanPrefData(String strKey, Context mContext){
        SharedPreferences prefs = mContext.getSharedPreferences(strKey, Context.MODE_PRIVATE);

        return  prefs.getBoolean(strKey,false);

    }

    /**
     * When the permission is not granted, this requests it with request code 2 and returns false
     * at once. The user's answer arrives later in the activity's permission callback, not in this
     * return value. The context must be an Activity, or the cast throws ClassCastException.
     */
    public  static boolean checkSinglePermissionDefaultMethod(Context context, String permission)
    {
        int readPermissionResult = ContextCompat.checkSelfPermission(context, permission);
        if (readPermissionResult != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 2);
            return false;
        } else
            return true;
    }
    /**
     * Copies only when the target file is absent, so an existing copy is never overwritten;
     * replaceDatabaseAssets forces a fresh copy. Failures are logged, not thrown, so callers
     * cannot tell from a return value whether the copy happened.
     */
    public static void CopyAssets(Context mContext,String fileName, String newFile) {
        Log.d("finalCheck", "init:copyAssets fileName " + fileName);
        Log.d("finalCheck", "init:copyAssets newFile " + newFile);
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File targetFile = new File(path + "/" + newFile);
        if (!targetFile.exists()) {
            AssetManager assetManager = mContext.getAssets();
            try (InputStream in = assetManager.open(fileName);
                 OutputStream out = new FileOutputStream(path + "/" + newFile)) {
                copyFile(in, out);
                out.flush();
                Log.d("file", "Asset file copy to - " + path + newFile);
            } catch (IOException e) {
                Log.d("file", "Failed to copy asset file: " + newFile, e);
                // A partial copy is removed, so the next call copies again.
                targetFile.delete();
            }

        }
    }
    /**
     * Same as CopyAssets while the target is absent. If it exists, this closes DBAssetsHelper.db,
     * deletes the folder's files and, once the target is gone, calls itself again to copy into the
     * emptied folder.
     */
    public static void replaceDatabaseAssets(Context mContext,String fileName, String newFile) {
        Log.d("finalCheck", "init:copyAssets fileName " + fileName);
        Log.d("finalCheck", "init:copyAssets newFile " + newFile);
        File folder = new File(path);

        if (!folder.exists()) {
            folder.mkdirs();
        }


        File targetFile = new File(path + "/" + newFile);
        if (!targetFile.exists()) {
            AssetManager assetManager = mContext.getAssets();
            try (InputStream in = assetManager.open(fileName);
                 OutputStream out = new FileOutputStream(path + "/" + newFile)) {
                copyFile(in, out);
                out.flush();
                Log.d("file", "Asset file copy to - " + path + newFile);
            } catch (IOException e) {
                Log.d("file", "Failed to copy asset file: " + newFile, e);
                // A partial copy is removed, so the next call copies again.
                targetFile.delete();
            }

        } else {
            // Existing copy: close the database, empty the folder and copy again
            if (folder.isDirectory()) {
                // The close happens before the deletes. This line throws NullPointerException if
                // DBAssetsHelper.db is null.
                DBAssetsHelper.db.close();
                // Deletes every entry in the folder, not just the target, so any other file kept
                // there is lost as well. A subfolder that still has contents is not removed by
                // delete().
                String[] children = folder.list();
                for (int i = 0; i < children.length; i++) {
                    new File(folder, children[i]).delete();
                }
            }
            // Copies again only once the old file is gone, so a file that cannot be deleted
            // ends the call rather than repeating it.
            if (!targetFile.exists())
                replaceDatabaseAssets(mContext,fileName, newFile);
        }
    }
    /**
     * Sets up the header of a screen that is left with Back: the title shows, the menu hides and
     * the back button closes the screen.
     */
    public static void setBackHeader(final Activity activity, String title) {
        // The activity's layout must contain ivMenu, ivBack and tvTitle; otherwise findViewById
        // returns null and this call throws.
        activity.findViewById(R.id.ivMenu).setVisibility(View.GONE);
        View ivBack = activity.findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ((TextView) activity.findViewById(R.id.tvTitle)).setText(title);
    }

    /**
     * Streams in 1024-byte chunks until read returns -1. Writing only the bytes actually read
     * keeps a short final chunk from adding stale buffer bytes. Neither stream is closed here; the
     * callers' try-with-resources does that.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

}
