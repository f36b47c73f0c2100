package app.data.res.xml;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.base.log.Logger;
import app.util.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;

public class ActivityLauncher
{

    public static int requestCode;
    public static Logger.LoggerChannel logger = Logger.INSTANCE.channel(StringDecryptor.decrypt2(new byte[]{}, 232));

    public static boolean launchActivity(Context context, Class fromActivity)
    {
        return launchActivity(context, fromActivity, true);
    }

    public static boolean launchActivity(Context context, Class fromActivity, boolean asNewTask)
    {
        if (context == null)
        {
            return false;
        }


        if ((context instanceof Activity) && ((Activity) context).isFinishing())
        {
            return false;
        }

        Intent intent = new Intent(context, fromActivity);

        return startIntent(context, intent, asNewTask);
    }

    public static boolean startIntent(Context context, Intent intent, boolean asNewTask)
    {
        // 如果是Activity，则直接启动
        if (context instanceof Activity)
        {
            try
            {
                context.startActivity(intent);
                return true;
            } catch (Throwable e)
            {
                logger.error(e, StringDecryptor.decrypt2(new byte[]{}, 68));
                return false;
            }
        }

        intent.addFlags(268435456);

        // 先通过getActivity方法运行
        if (asNewTask)
        {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, ++requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try
            {
                pendingIntent.send();
                return true;
            } catch (Throwable e)
            {
                logger.error(e, StringDecoder.decode(new byte[]{}, 58));
            }
        }

        // 通过startActivity方法运行
        try
        {
            context.startActivity(intent);
            return true;
        } catch (Throwable e)
        {
            logger.error(e, StringDecoder.decode(new byte[]{}, 60));
        }

        return false;
    }
}
