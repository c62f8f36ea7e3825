/*
 * Builds the launch intent for a game screen from a bundled asset before the parent activity uses
 * it. prepareData creates a game folder under the app's files, sets up the ROM environment there
 * and reads config.txt line by line. It turns the entries into extras: a JSON string of game info,
 * a title, and the cheat lines joined together. It also points both the shared game config and the
 * intent's data at a zip file named after the configured ROM name.
 */
package cc.com.zenvidex.mame4droid.test;

import android.content.Intent;
import android.net.Uri;

import com.valranex.app.EmuApplication;
import com.valranex.app.GameResourceActivity;
import com.lanraren.emu.helpers.rom.RomManager;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class FBAActivity extends GameResourceActivity {

    @Override
    public void prepareData() {
        File path = new File(getFilesDir(),"game");
        path.mkdirs();
        RomManager.INSTANCE.createRomEnvDir(path.getAbsolutePath());

        Intent intent = new Intent();
        intent.putExtra("default_path",path.getAbsolutePath());
        List<String> configs = FileUtils.readAssetLines(this,"config.txt");
        JSONObject gameInfo = new JSONObject();
        String romName = "";
        boolean hasCheat = false;
        StringBuilder cheatBuilder = new StringBuilder();
        // Cheat lines are collected between markers. A line starting with cheat switches
        // collection on, and each later line that matches no known key is appended until a title
        // line switches it off. For example, lines cheat, A, B, title:X give cheat text AB and
        // title X.
        for (String config : configs) {
            // Each line is parsed in its own try, so a malformed line, such as one with no colon
            // or a bad number, is skipped and the remaining lines are still read.
            try{
                if(config.startsWith("romName")){
                    String[] name = config.split(":");
                    // Only the text between the first and second colon is kept, so romName:a:b
                    // gives a.
                    romName = name[1];
                    gameInfo.put(name[0],name[1]);
                }else if(config.startsWith("showTime")){
                    String[] show = config.split(":");
                    // showTime is stored as a number. A value that isn't an integer throws, and
                    // that entry is skipped.
                    gameInfo.put(show[0],Integer.parseInt(show[1]));
                }else if(config.startsWith("cheat")){
                    hasCheat = true;
                }else if(config.startsWith("title")){
                    hasCheat = false;
                    String[] title = config.split(":");
                    intent.putExtra("title",title[1]);
                }else {
                    if (hasCheat) {
                        cheatBuilder.append(config);
                    }
                }
            }catch (Exception e){

            }

        }
        intent.putExtra("name",gameInfo.toString());
        intent.putExtra("cheat",cheatBuilder.toString());
        // If no romName line was read, romName stays empty and the file is named just .zip.
        File romFile = new File(RomManager.INSTANCE.getRomsDir(),romName+getFileSuffix());
        romFile.getParentFile().mkdirs();
        // Set on the shared application config as well as on the intent, so other code reading the
        // config sees the same ROM location.
        EmuApplication.instance.gameConfig.romUri = Uri.fromFile(romFile);
        intent.setData(EmuApplication.instance.gameConfig.romUri);

        setIntent(intent);
    }

    @Override
    protected String getFileSuffix() {
        return ".zip";
    }
}
