/*
 * Returns P.d_2.J applied to one field of the captured profile together with P.T_2.q: kind 0 uses
 * name and any other kind uses shortBio. The field is read afresh on every invoke.
 */
package app.broadcast;

import app.session.NativeProfile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageStateSource extends Lambda implements Function0 {
    public final int kind;
    public final NativeProfile source;

    public PageStateSource(NativeProfile nativeProfile, int kind) {
        super(0);
        this.kind = kind;
        this.source = nativeProfile;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return P.d_2.J(this.source.name, P.T_2.q);
            default:
                return P.d_2.J(this.source.shortBio, P.T_2.q);
        }
    }
}
