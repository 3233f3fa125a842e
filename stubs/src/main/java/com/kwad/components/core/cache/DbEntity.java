package com.kwad.components.core.cache;

import android.content.ContentValues;

// Stand-in for the Kuaishou ad SDK's DbEntity: a row of the ad cache's database.
public interface DbEntity {
    ContentValues toContentValues();
}
