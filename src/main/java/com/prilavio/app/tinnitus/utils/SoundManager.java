package com.prilavio.app.tinnitus.utils;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short raw clips by slot. Each slot holds one loaded clip and the stream it last played.
 */
public class SoundManager {
    private Context mContext;
    private SoundPool mSoundPool;
    private SparseIntArray mSoundIds = new SparseIntArray();
    private SparseIntArray mStreamIds = new SparseIntArray();

    public SoundManager(Context context) {
        mContext = context;
        mSoundPool = new SoundPool.Builder().build();
    }

    public void prepare(int resId, int slot) {
        // SoundPool loads asynchronously, so a play right after prepare may not sound yet.
        mSoundIds.put(slot, mSoundPool.load(mContext, resId, 1));
    }

    public void play(int slot) {
        // A slot that holds no clip plays nothing.
        int soundId = mSoundIds.get(slot);
        if (soundId != 0) {
            // The sound plays at full volume on both sides, once, at normal rate. The new stream
            // id replaces the slot's last one, so stop reaches only the latest play. play returns
            // 0 on failure, and stop treats that as not playing.
            mStreamIds.put(slot, mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f));
        }
    }

    public void stop(int slot) {
        // Stopping a slot that is not playing does nothing.
        int streamId = mStreamIds.get(slot);
        if (streamId != 0) {
            mSoundPool.stop(streamId);
            mStreamIds.delete(slot);
        }
    }

    public void release(int slot) {
        int soundId = mSoundIds.get(slot);
        if (soundId != 0) {
            // After unload, play on this slot does nothing until prepare loads a clip again.
            mSoundPool.unload(soundId);
            mSoundIds.delete(slot);
        }
    }
}
