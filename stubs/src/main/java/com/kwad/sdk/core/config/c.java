package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;

// Stand-in for the Kuaishou ad SDK's config items under their short name c: aws, whether the full template
// engine library is used instead of the lite one (off).
public final class c {
    public static final BooleanConfigItem aws = new BooleanConfigItem("tkFullLibrary", false);
}
