package com.norsalix.art.activity.fragment;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.gp2;
import com.ixvonix.lib.so2;
import com.ixvonix.lib.x14;
import com.ixvonix.lib.zn2;

import java.io.IOException;

public final class UrlAskDialogData$$JsonObjectMapper extends JsonMapper<UrlAskDialogData> {
    @Override
    public UrlAskDialogData parse(so2 parser) throws IOException {
        UrlAskDialogData urlAskDialogData = new UrlAskDialogData();
        // A parser not yet on any token is advanced once, so the first token can be checked.
        if (((x14) parser).c == null) {
            parser.u();
        }
        // Any input that is not an object yields null rather than an instance holding the default
        // values.
        if (((x14) parser).c != gp2.START_OBJECT) {
            parser.v();
            return null;
        }
        // Each pass reads a field name and moves onto its value. parseField then handles it, and
        // it ignores names other than date and showCount.
        while (parser.u() != gp2.END_OBJECT) {
            String fieldName = parser.c();
            parser.u();
            parseField(urlAskDialogData, fieldName, parser);
            parser.v();
        }
        return urlAskDialogData;
    }

    @Override
    public void parseField(
            UrlAskDialogData urlAskDialogData,
            String str,
            so2 parser
    )
            throws IOException {
        if ("date".equals(str)) {
            String value = parser.t();
            urlAskDialogData.date = value;
        } else if ("showCount".equals(str)) {
            urlAskDialogData.showCount = parser.r();
        }
    }

    @Override
    public void serialize(
            UrlAskDialogData urlAskDialogData,
            zn2 generator,
            boolean z
    )
            throws IOException {
        // z decides whether this call also opens and closes the enclosing object.
        if (z) {
            generator.W();
        }
        // A null date is left out of the output, while showCount is always written.
        String str = urlAskDialogData.date;
        if (str != null) {
            generator.b0("date", str);
        }
        generator.u(urlAskDialogData.showCount, "showCount");
        if (z) {
            generator.k();
        }
    }
}
