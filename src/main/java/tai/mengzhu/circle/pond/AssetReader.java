/*
 * Returns the text of an asset file opened through App's context, joined with no line breaks. Any
 * error is printed, and whatever was read before it is returned, which may be empty.
 */
package tai.mengzhu.circle.pond;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetReader {
    public static String readAssetText(String fileName){
        StringBuffer stringBuffer=new StringBuffer();
        try (InputStream inputStream = App.getContext().getAssets().open(fileName);
             BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream))) {
            String line = null;
            while((line = reader.readLine()) != null){
                // readLine drops line terminators and none are added back, so lines "a" and "b"
                // come back as "ab".
                stringBuffer.append(line);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
