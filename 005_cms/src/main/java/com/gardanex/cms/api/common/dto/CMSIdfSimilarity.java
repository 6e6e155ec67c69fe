package com.gardanex.cms.api.common.dto;

import org.apache.lucene.search.similarities.TFIDFSimilarity;
import org.apache.lucene.util.BytesRef;

public class CMSIdfSimilarity extends TFIDFSimilarity {
    public CMSIdfSimilarity() {
    }

    @Override
    public float tf(float freq) {
        return freq;
    }

    @Override
    public float idf(long docFreq, long docCount) {
        return 1;
    }

    @Override
    public float lengthNorm(int numTerms) {
        return 1;
    }

    @Override
    public float sloppyFreq(int distance) {
        return 1;
    }

    @Override
    public float scorePayload(int doc, int start, int end, BytesRef payload) {
        return 1;
    }
}
