/*
 * Collects device identifiers and wraps a few device checks for the app. setDiveceInfo loads or
 * creates a random UUID persisted in the "data" preferences and copies it into m_deviceId and
 * m_ddeviceIdJni when no device ID is set; getAndroidId falls back to that UUID, so setDiveceInfo
 * should run first. getDeviceInfo builds a JSON string from the telephony ID, MAC address and
 * ANDROID_ID, while the remaining methods check permissions, vibrate and test for installed share
 * apps.
 */
package com.alranix.util;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alranix.common.AppMacros;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceUtil {
    /**
     * Process-wide static caches, filled by setDiveceInfo and getAndroidId.
     */
    public static String m_deviceId = "";
    public static String m_ddeviceIdJni = "";
    public static String m_androidId = "";
    public static String m_uuid = "";
    public final static int READ_PHONE_STATE = 1000;

    public static String getAndroidId(Context context) {
        // Cached after the first non-empty read; an empty ANDROID_ID is replaced by m_uuid, which
        // stays empty unless setDiveceInfo ran earlier.
        if(m_androidId.isEmpty()) {
            m_androidId = Settings.System.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (m_androidId.isEmpty()) {
                m_androidId = m_uuid;
            }
        }
        return m_androidId;
    }

    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        // From Android M the check is made by reflection on Context.checkSelfPermission, and any
        // exception counts as not granted; earlier versions ask the PackageManager about this
        // app's own package.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;

            // The telephony ID is only read when READ_PHONE_STATE is granted; otherwise device_id
            // stays null and the fallbacks below apply.
            if (checkPermission(context,Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }

            String mac = null;
            FileReader fstream = null;
            try {
                // The MAC is read from wlan0's sysfs file, or from eth0 when that file is missing;
                // if eth0 is missing too, the exception reaches the outer catch and the method
                // returns null.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }

            BufferedReader in = null;
            if (fstream != null) {
                try {
                    in = new BufferedReader(fstream, 1024);
                    mac = in.readLine();
                } catch (IOException e) {
                } finally {
                    // Both readers are closed in the finally block, so a failed read still
                    // releases the file and leaves mac null.
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            json.put("mac", mac);

            // Fallback order for device_id is telephony ID, then MAC, then ANDROID_ID; for
            // example, without phone permission and with a readable wlan0 file, the MAC becomes
            // the device_id.
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }

            if( TextUtils.isEmpty(device_id) ){
                device_id = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);
            return json.toString();
        }catch(Exception exception ){
            exception.printStackTrace();
        }
        return null;
    }

    public static void setDiveceInfo(Context context) {
       if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            if (AppInfoUtil.m_channelId.endsWith(AppMacros.CHANNEL_GP) ||AppInfoUtil.m_channelId.endsWith(AppMacros.CHANNEL_MI)) {
            }
       } else{
           TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
       }
       // The UUID is read once per process from the "data" preferences and only generated when
       // absent; commit writes it synchronously, so the same value comes back on later launches.
       if(m_uuid.isEmpty()) {
           SharedPreferences sp2 = context.getSharedPreferences("data", Context.MODE_PRIVATE);
           m_uuid = sp2.getString("m_uuid", "");
           if (m_uuid.isEmpty()) {
               m_uuid = UUID.randomUUID().toString();
               SharedPreferences.Editor editer = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
               editer.putString("m_uuid",m_uuid);
               editer.commit();
           }
       }
       // A device ID set earlier is kept; only a null or empty one is replaced by the UUID, and
       // the JNI copy always mirrors the final value.
       if (m_deviceId == null||m_deviceId.isEmpty()) {
           m_deviceId = m_uuid;
       }
       m_ddeviceIdJni = m_deviceId;
    }

    public static boolean isVibrate(Context context){
        //判断是否有震动权限 动态获取权限
        boolean bisVibrate = true;
        // When permission is missing, a request is started with code 1001 and false is returned at
        // once without awaiting the result; the context must be an Activity, or the cast fails.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限方法
            int requestCode = 1001; //权限请求码
            String permission = Manifest.permission.VIBRATE;//一次请求一个权限
            ActivityCompat.requestPermissions((Activity)context, new String[]{permission},requestCode);
            bisVibrate = false;
        }
        return bisVibrate;
    }
    public static void vibrator(Context context, long milliseconds){
        if (!isVibrate(context))
            return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        // Devices without vibration hardware are skipped; milliseconds is passed straight to the
        // vibrator.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);//震动指定时间
        }
    }

    private static boolean isInstalled(Context context,String pn) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        // Linear scan over every installed package, stopping at the first exact name match.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals(pn)){
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }
    public static boolean myIsInstalled(Context context,int shareType){
        if (shareType == 0)
            return false;
        String[] packageNames = new String[]{"","com.facebook.katana","com.whatsapp","com.facebook.orca"};
        // shareType 0 returns false at once and ShareType_System returns true before any lookup;
        // other values index packageNames at shareType - 1, so 2 checks com.facebook.katana and 4
        // checks com.facebook.orca, while any other value above 4 or below 0 throws
        // ArrayIndexOutOfBoundsException.
        return (shareType == AppMacros.ShareType_System? true:isInstalled(context,packageNames[shareType - 1]));
    }
}
