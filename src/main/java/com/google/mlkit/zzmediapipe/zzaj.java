/*
 * Holds one key of the map plus a cached slot index. Reads and writes go to the delegate from
 * zzl() when one exists. Otherwise zza() checks the index first, and if it is -1, at or past
 * size(), or its slot now holds another key, it looks the key up again with zzd. This lets the
 * entry keep tracking its key after slots shift.
 */
package com.google.mlkit.zzmediapipe;

import java.util.Map;

final class zzaj extends zzx {
    final zzal zza;
    private final Object zzb;
    private int zzc;

    zzaj(zzal map, int index) {
        super();
        this.zza = map;
        this.zzb = zzal.access$9200(map, index);
        this.zzc = index;
    }

    // Re-resolves the cached slot if the backing map has changed
    private final void zza() {
        int index = this.zzc;
        if (index == -1 || index >= this.zza.size() || !zzh.zza(this.zzb, zzal.access$9200(this.zza, this.zzc))) {
            this.zzc = zzal.zzd(this.zza, this.zzb);
        }
    }

    @Override
    public final Object getKey() {
        return this.zzb;
    }

    @Override
    public final Object getValue() {
        Map delegate = this.zza.zzl();
        if (delegate != null) {
            return delegate.get(this.zzb);
        }
        zza();
        int index = this.zzc;
        if (index == -1) {
            return null;
        }
        return zzal.access$9400(this.zza, index);
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.zza.zzl();
        if (delegate != null) {
            return delegate.put(this.zzb, value);
        }
        zza();
        int index = this.zzc;
        // When the key is no longer in the map, setValue puts it back with the new value and
        // returns null.
        if (index == -1) {
            this.zza.put(this.zzb, value);
            return null;
        }
        Object oldValue = zzal.access$9400(this.zza, index);
        zzal.access$9500(this.zza, this.zzc, value);
        return oldValue;
    }
}
