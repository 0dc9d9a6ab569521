/*
 * Enum describing each expert tab, with its pager position, lookup code, fragment class, title and
 * layout resources; tabs are looked up by code or by position through linear scans of values().
 */
package com.obsavo.mobiledoctor.fragments.expert;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.fragments.ConsultantNewFragment;
import com.obsavo.mobiledoctor.fragments.PsychologistNewFragment;

public enum ExpertTab {
    CURRENT(0, 0, PsychologistNewFragment.class, R.string.psychologist_doctor, R.layout.fragment_psychologist, 0, 0),
    WAIT(1, 1, ConsultantNewFragment.class, R.string.psychologist_consutant, R.layout.fragment_psychologist, 0, 0);

    public final int code;
    public final int extra;
    public final Class<? extends ExpertTabFragment> fragmentClass;
    public final int index;
    public final int layoutRes;
    public final int position;
    public final int titleRes;
    public final int flag;

    /**
     * The first argument sets both position and index, so the two always hold the same value.
     */
    ExpertTab(int block, int code, final Class<? extends ExpertTabFragment> clz, int title,
                  int layoutRes, int flag, int extra) {
        this.position = block;
        this.code = code;
        this.fragmentClass = clz;
        this.titleRes = title;
        this.index = block;
        this.layoutRes = layoutRes;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Returns the first tab whose code matches, or null when none does; callers must handle null.
     */
    public static final ExpertTab fromCode(int code) {
        for (final ExpertTab block : values()) {
            if (block.code == code) {
                return block;
            }
        }

        return null;
    }

    /**
     * Scans both tabs; a position with no tab, such as 2, yields null.
     */
    public static final ExpertTab fromPosition(int position) {
        for (final ExpertTab block : values()) {
            if (block.position == position) {
                return block;
            }
        }

        return null;
    }
}
