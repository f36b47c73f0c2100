package app.data.res.xml;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.device.rom.RomDetector;
import app.util.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;

public class SystemPropertyReader
{

    public Method propGetMethod;

    static
    {
        StringDecryptor.decrypt2(new byte[]{}, 161);
        StringDecoder.decode(new byte[]{}, 137);
        StringDecryptor.decrypt2(new byte[]{}, 211);
        StringDecoder.decode(new byte[]{}, 95);
    }

    public String getProp(String str)
    {
        initGetPropMethod();
        String invoke = "";
        if (propGetMethod != null)
        {
            invoke = null;
            try
            {
                invoke = (String) propGetMethod.invoke(null, str);
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e2)
            {
                e2.printStackTrace();
            }
            if (invoke == null)
            {
                invoke = "";
            }
        }
        return invoke;
    }

    public String readPropertyValue()
    {
        boolean firstRomFamily = RomDetector.isFirstRomFamily();
        String str = "";
        if (firstRomFamily)
        {
            str = StringDecoder.decode(new byte[]{}, 227);
        }

        if (RomDetector.isSecondRomFamily())
        {
            str = StringDecoder.decode(new byte[]{}, 172);
        }

        if (RomDetector.isThirdRomFamily())
        {
            str = StringDecryptor.decrypt2(new byte[]{}, 208);
        }

        String prop = getProp(RomDetector.isFourthRomFamily() ? StringDecoder.decode(new byte[]{}, 51) : str);
        if (!TextUtils.isEmpty(prop))
        {
            if (!StringDecryptor.decrypt2(new byte[]{}, 159).equals(prop))
            {
                return prop;
            }
        }
        return "";
    }

    public final void initGetPropMethod()
    {
        if (propGetMethod != null)
        {
            return;
        }
        synchronized (this)
        {
            if (propGetMethod == null)
            {
                Method method = null;
                try
                {
                    method = Build.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 167), new Class[]{String.class});
                } catch (NoSuchMethodException e)
                {
                    e.printStackTrace();
                }
                if (method != null)
                {
                    method.setAccessible(true);
                    propGetMethod = method;
                }
            }
        }
    }
}
