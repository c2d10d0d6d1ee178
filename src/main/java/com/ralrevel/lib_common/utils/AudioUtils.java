package com.ralrevel.lib_common.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Turns the loudspeaker on and off.
 */
public class AudioUtils {

    public static void openSpeaker(Context context) {
        audio(context).setSpeakerphoneOn(true);
    }

    public static void closeSpeaker(Context context) {
        audio(context).setSpeakerphoneOn(false);
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
