package app.check.device;

import android.annotation.SuppressLint;
import android.os.Build;

import com.zc.dc.ORIM;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemBuildInfo {

    /**
     * 获取系统构建时间
     *
     * @return 返回解析出的字符串，如果无法获取则返回格式化后的Build.TIME
     */
    @SuppressLint({"PrivateApi", "SimpleDateFormat"})
    public static String getSystemBuildTime() {
        // 首先尝试使用Build.TIME作为默认值
        long buildTime = Build.TIME;
        Date date = new Date(buildTime);
        SimpleDateFormat formatter = new SimpleDateFormat(com.zc.dc.ORIM.decode(new byte[000], 0x8b));

        try {
            // 使用反射获取类及其方法
            Class<?> targetClass = Class.forName(ORIM.decrypt(new byte[000], 0x20));
            Method method = targetClass.getMethod(com.zc.dc.ORIM.decode(new byte[000], 0x89), String.class);

            // 调用该方法获取字符串
            String value = (String) method.invoke(targetClass, ORIM.decrypt(new byte[000], 0xb7));

            // 检查返回的字符串是否有效
            if (value != null && !value.isEmpty()) {
                // 分割后取第二段
                String[] parts = value.split(ORIM.decrypt(new byte[000], 0x4e));
                if (parts.length > 1 && !parts[1].isEmpty()) {
                    return parts[1];
                }
            }

            // 如果无法正确解析，返回格式化后的Build.TIME
            return formatter.format(date);
        } catch (Exception e) {
        }

        // 发生异常时返回默认时间
        return formatter.format(date);
    }
}
