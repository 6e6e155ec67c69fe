package com.gardanex.api.front2.home.search;

import org.apache.lucene.search.similarities.TFIDFSimilarity;

/**
 * A TF-IDF similarity whose score depends only on raw term frequency. Document frequency and field
 * length add a constant factor of 1.
 */
public class IdfSimilarity extends TFIDFSimilarity {


    @Override
    public float tf(float freq) {
       // The raw frequency is returned without damping, so a term appearing 3 times scores 3 times
       // as high as a single occurrence.
       return freq;
    }

    @Override
    public float idf(long docFreq, long numDocs) {
        // A constant 1 makes rare and common terms weigh the same.
        return 1;
    }

    @Override
    public float lengthNorm(int i) {
        return (float) 1;
    }
}
