/*
 * Checks tokenisation by ReservePunctuationAnalyzer built directly, by the IK helper of
 * LuceneUtil, and by the Analyzer bean of the context. Token lists compared with assertEquals on
 * lists must match in order and case, while synonyms are compared as sets.
 */
package com.gardanex.lucene.analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.WebTestSupport;
import com.gardanex.lucene.util.LuceneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 3: the analyzers tokenise Chinese text the way the queries expect.
 */
class AnalyzersTest extends WebTestSupport
{
    /** the analyzer the IndexWriter writes with */
    @Autowired
    private Analyzer analyzer;

    @Test
    void reservePunctuationAnalyzerKeepsEveryCharacterAndPunctuation() throws Exception
    {
        // Every character becomes its own token, punctuation is kept, and Latin letters come out
        // lower case, e.g. "Tai" gives t, a, i.
        assertEquals(Arrays.asList("李", "白", "，", "字", "t", "a", "i", "。"),
                tokens(new ReservePunctuationAnalyzer(), "李白，字Tai。"));
    }

    @Test
    void ikSplitsWordsAndTheIndexAnalyzerAddsHitIrLabSynonyms() throws Exception
    {
        List<String> ik = Arrays.asList(LuceneUtil.getIKAnalysisResult("报社整理古籍图书"));
        // containsAll lets IK return extra tokens besides the four words.
        assertTrue(ik.containsAll(Arrays.asList("报社", "整理", "古籍", "图书")), ik.toString());

        // The synonyms are compared as a set, so the order the analyzer emits them in isn't
        // checked.
        assertEquals(new HashSet<>(Arrays.asList("古籍", "古书", "旧籍")), new HashSet<>(tokens(analyzer, "古籍")));
        // "#" (related) and "@" (alone) lines of the file are no synonyms
        assertEquals(Arrays.asList("报纸"), tokens(analyzer, "报纸"));
        assertEquals(Arrays.asList("期刊"), tokens(analyzer, "期刊"));
    }

    /**
     * Follows the TokenStream contract: reset, incrementToken until false, then end.
     * Try-with-resources closes the stream even when a step throws.
     */
    private static List<String> tokens(Analyzer analyzer, String text) throws Exception
    {
        List<String> tokens = new ArrayList<>();
        try (TokenStream stream = analyzer.tokenStream("", text))
        {
            CharTermAttribute term = stream.addAttribute(CharTermAttribute.class);
            stream.reset();
            while (stream.incrementToken())
            {
                tokens.add(term.toString());
            }
            stream.end();
        }
        return tokens;
    }
}
