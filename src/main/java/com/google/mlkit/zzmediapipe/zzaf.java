/*
 * Provides an entry-set view over the map in zza. Each operation first asks zzl() for a delegate
 * Map, and when it gets one it forwards to that map's entrySet. Otherwise it works on the map's
 * own slots. contains finds the key's slot with zzd and compares the stored value through zzh.zza.
 * clear and size go straight to the map.
 */
package com.google.mlkit.zzmediapipe;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

final class zzaf extends AbstractSet {
    final zzal zza;

    zzaf(zzal map) {
        this.zza = map;
    }

    @Override
    public final void clear() {
        this.zza.clear();
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        Map delegate = this.zza.zzl();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            int index = zzal.zzd(this.zza, entry.getKey());
            if (index != -1 && zzh.zza(zzal.access$9400(this.zza, index), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        zzal map = this.zza;
        Map delegate = map.zzl();
        // With no delegate, iteration runs over the map's slots through zzad.
        return delegate != null ? delegate.entrySet().iterator() : new zzad(map);
    }

    @Override
    public final boolean remove(@CheckForNull Object o) {
        Map delegate = this.zza.zzl();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            zzal map = this.zza;
            // Removal is attempted only when zzr() is false; in any other case this falls through
            // to return false.
            if (!map.zzr()) {
                int mask = zzal.zzc(map);
                Object key = entry.getKey();
                Object value = entry.getValue();
                zzal owner = this.zza;
                // zzam.zzb gets the key, the value, the mask and the map's internal arrays, and
                // returns the matching slot or -1.
                int removedIndex = zzam.zzb(key, value, mask, zzal.access$9300(owner), zzal.zzs(owner), zzal.zzt(owner), zzal.zzu(owner));
                if (removedIndex != -1) {
                    this.zza.zzq(removedIndex, mask);
                    zzal current = this.zza;
                    // After zzq clears the slot, the stored count is lowered by one and zzo() is
                    // called, in that order.
                    zzal.zzm(current, zzal.zzb(current) - 1);
                    this.zza.zzo();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.zza.size();
    }
}
