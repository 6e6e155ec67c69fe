/*
 * Lucene TF-IDF scoring in which each term counts by its raw frequency, with idf and length
 * normalisation both fixed at 1.
 */
package com.gardanex.cms.api.common.dto;

import org.apache.lucene.search.similarities.TFIDFSimilarity;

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
}
