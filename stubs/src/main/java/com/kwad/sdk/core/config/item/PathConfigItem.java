package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's PathConfigItem: a pair of numbers.
public class PathConfigItem extends ModelConfigItem<PathConfigItem.IntPair> {
    public PathConfigItem(String key) {
        super(key, new IntPair());
    }

    @Override
    protected IntPair newModel() {
        return new IntPair();
    }

    public static class IntPair extends ResponseModel {
        public int first;
        public int second;
    }
}
