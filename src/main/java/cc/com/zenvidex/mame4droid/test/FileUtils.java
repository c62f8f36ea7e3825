/*
 * Static helpers that read text from files or app assets and unpack a zip asset onto disk. The
 * text readers append a newline after every line, and the list readers trim every line.
 * extractAssetZip picks a base folder from a position code, optionally adds a subfolder, and
 * writes each entry to the matching path below it.
 */
package cc.com.zenvidex.mame4droid.test;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stream helpers that swallow every exception and return whatever was read before the failure.
 * Only extractAssetZip passes its failure on.
 */
public class FileUtils {

    /**
     * Decodes with the platform default charset. Line breaks become \n, and the result ends with
     * \n whenever at least one line was read.
     */
    public static String readFileText(String path){
        StringBuffer content = new StringBuffer("");//定义一个StringBuffer，用来存放文本内容
        try {
            InputStreamReader isr = new InputStreamReader(new FileInputStream(path));
            BufferedReader br = new BufferedReader(isr);//构建一个BufferedReader类来读取文件
            String line;
            while ((line = br.readLine()) != null) {
                content.append(line).append("\n");
            }
            br.close();
            isr.close();
        } catch (Exception e) {
        }
        return content.toString();
    }

    /**
     * The path is relative to the assets folder. Trimming strips whitespace at both ends, so a
     * blank line becomes an empty string but still takes a place in the list.
     */
    public static ArrayList<String> readAssetLines(Context context,String path){
        ArrayList<String> content = new ArrayList<>();
        try {
            AssetManager am = context.getResources().getAssets(); //获得该应用的AssetManager
            InputStreamReader isr = new InputStreamReader(am.open(path));
            BufferedReader br = new BufferedReader(isr);//构建一个BufferedReader类来读取文件
            String line;
            while ((line = br.readLine()) != null) {
                content.add(line.trim());
            }
            br.close();
            isr.close();
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * Same as readAssetLines but reads a file on disk; a file that can't be opened gives an empty
     * list.
     */
    public static ArrayList<String> readFileLines(File path){
        ArrayList<String> content = new ArrayList<>();
        try {
            InputStreamReader isr = new InputStreamReader(new FileInputStream(path));
            BufferedReader br = new BufferedReader(isr);//构建一个BufferedReader类来读取文件
            String line;
            while ((line = br.readLine()) != null) {
                content.add(line.trim());
            }
            br.close();
            isr.close();
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * 解压assets文件夹下的压缩文件
     *
     * @param assetName 压缩文件名
     * @param outputDirectory 解压目录
     * @param position 存储位置 1-外部存储根目录，2-外部存储obb，3-外部存储data，其他-应用数据目录
     * @throws IOException when the asset is missing or an entry cannot be written
     */
    public static final void extractAssetZip(Context context, String assetName, String outputDirectory, int position) throws IOException {
        // 目标目录
        File targetDir = null;
        if(position == 1){
            targetDir = Environment.getExternalStorageDirectory();
        }else if(position == 2){
            targetDir = new File(Environment.getExternalStorageDirectory(),"Android/obb/"+context.getPackageName());
        }else if(position == 3){
            targetDir = new File(Environment.getExternalStorageDirectory(),"Android/data/"+context.getPackageName());
        }else {
            // Any other position uses the parent of getFilesDir(), which is the app's own data
            // folder rather than its files subfolder.
            targetDir = context.getFilesDir().getParentFile();
        }
        // A null or empty outputDirectory extracts straight into the base folder.
        if (!TextUtils.isEmpty(outputDirectory)){
            targetDir = new File(targetDir,outputDirectory);
        }
        try {
            // 打开存放于assets目录的压缩包
            InputStream inputStream = context.getAssets().open(assetName);
            ZipInputStream zipStream = new ZipInputStream(inputStream);
            ZipEntry zipEntry = null;
            //循环遍历压缩包内的文件或文件夹
            while ((zipEntry = zipStream.getNextEntry()) != null) {
                // Entry names are resolved against targetDir, so an entry a/b.txt lands at
                // targetDir/a/b.txt.
                File tempFile = new File(targetDir, zipEntry.getName());
                // Directory entries only create the folder. File entries first create any missing
                // parent folders, because a zip need not list a folder before the files inside it.
                if (zipEntry.isDirectory()) {
                    //  当前解压的为文件夹，需要在本地创建
                    if (!tempFile.exists()) {
                        tempFile.mkdirs();
                    }
                } else {
                    //如果文件的上一级文件夹不存在，那么需要创建文件夹
                    if (!tempFile.getParentFile().exists()) {
                        tempFile.getParentFile().mkdirs();
                    }
                    //读取缓存大小1M
                    byte[] bytes = new byte[1024 * 1024];
                    int len = -1;
                    // Each file gets a 1 MiB read buffer and an output buffer of the same size.
                    // zipStream.read returns -1 at the end of the current entry, so the loop ends
                    // at that entry's end, not at the end of the archive.
                    FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, bytes.length);
                    try {
                        while ((len = zipStream.read(bytes, 0, bytes.length)) != -1) {
                            bufferedOutputStream.write(bytes, 0, len);
                        }
                        bufferedOutputStream.flush();
                    } finally {
                        // Closing in finally frees the file even if a write fails partway through
                        // an entry; the zip stream stays open for the next entry.
                        bufferedOutputStream.close();
                    }
                }
            }
            zipStream.close();
        } catch (Exception e) {
            // Any failure, including an asset that doesn't exist, becomes one IOException that
            // names the asset and carries the original cause. Files written before the failure
            // stay on disk.
            throw new IOException("Could not extract " + assetName, e);
        }
    }

    /**
     * Asset version of readFileText: the whole text with a newline after each line, or an empty
     * string if the asset can't be opened.
     */
    public static String readAssetText(Context context,String path){
        StringBuffer content = new StringBuffer("");//定义一个StringBuffer，用来存放文本内容
        try {
            AssetManager am = context.getResources().getAssets(); //获得该应用的AssetManager
            InputStreamReader isr = new InputStreamReader(am.open(path));
            BufferedReader br = new BufferedReader(isr);//构建一个BufferedReader类来读取文件
            String line;
            while ((line = br.readLine()) != null) {
                content.append(line).append("\n");
            }
            br.close();
            isr.close();
        } catch (Exception e) {
        }
        return content.toString();
    }

}
