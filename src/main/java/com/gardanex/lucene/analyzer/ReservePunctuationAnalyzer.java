/*
 * Splits field text on an empty pattern, so each character, punctuation included, becomes its own
 * token; every token is then lowercased, and the same chain is built for every field name.
 */
package com.gardanex.lucene.analyzer;

import java.util.regex.Pattern;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.core.LowerCaseFilter;
import org.apache.lucene.analysis.pattern.PatternTokenizer;

/**
 * 保留标点符号的分词器
 */
public class ReservePunctuationAnalyzer extends Analyzer {

    @Override
    protected TokenStreamComponents createComponents(String fieldName) {
        // Group -1 puts the tokenizer in split mode, and an empty regex matches between every pair
        // of characters; for example, "A,b" yields the tokens A, the comma and b.
        Tokenizer source = new PatternTokenizer(Pattern.compile(""), -1);
        TokenStream result = new LowerCaseFilter(source);
        return new TokenStreamComponents(source, result);
    }

}
