/*
 * Spring configuration wiring a full-text index: an Analyzer, a file-system Directory under the
 * configured index home, one IndexWriter on it, and a near-real-time SearcherManager fed by that
 * writer. The analyzer is built first from a synonym file. If the file yields no entries, it falls
 * back to the plain IK analyzer. Two separate scheduled thread pools, each sized to the processor
 * count, are also exposed as beans.
 */
package com.gardanex.lucene;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.core.FlattenGraphFilter;
import org.apache.lucene.analysis.synonym.SynonymGraphFilter;
import org.apache.lucene.analysis.synonym.SynonymMap;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.CharsRef;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.ResourceUtils;
import org.wltea.analyzer.lucene.IKAnalyzer;
import org.wltea.analyzer.lucene.IKTokenizer;

/**
 * 全文索引配置：索引目录 (gardanex.lucene.index-home) 上的一个 IndexWriter 与一个 SearcherManager，
 * 写索引用 IK 分词并按哈工大同义词词林 (gardanex.lucene.hit-ir-lab-synonym-path) 扩展同义词，
 * 以及异步索引与 XML 解析用的两个调度线程池。
 */
@Configuration
@EnableConfigurationProperties(LuceneProperties.class)
public class LuceneConfig {

    /**
     * 写索引用的分词器：IK 细粒度切词，词林中 "=" 行的词互为同义词，与原词同位置写入
     */
    @Bean
    public Analyzer analyzer(LuceneProperties luceneProperties) throws IOException {
        SynonymMap synonymMap = loadHitIrLabSynonyms(luceneProperties.getHitIrLabSynonymPath());
        // An empty builder, from an empty path or a file without usable lines, builds a map with
        // null fst, which SynonymGraphFilter rejects; hence the plain analyzer.
        if (synonymMap.fst == null) {
            return new IKAnalyzer();
        }
        return new Analyzer() {
            @Override
            protected TokenStreamComponents createComponents(String fieldName) {
                Tokenizer source = new IKTokenizer();
                // FlattenGraphFilter follows the synonym filter because IndexWriter cannot index a
                // token graph; ignoreCase true makes synonym matching case-insensitive.
                return new TokenStreamComponents(source, new FlattenGraphFilter(new SynonymGraphFilter(source, synonymMap, true)));
            }
        };
    }

    @Bean
    public Directory directory(LuceneProperties luceneProperties) throws IOException {
        return FSDirectory.open(Paths.get(luceneProperties.getIndexHome()));
    }

    @Bean
    public IndexWriter indexWriter(Directory directory, Analyzer analyzer) throws IOException {
        // With the default IndexWriterConfig, an existing index is appended to and a missing one
        // is created. The writer takes the directory's write lock, so a second writer on the same
        // index home fails.
        return new IndexWriter(directory, new IndexWriterConfig(analyzer));
    }

    /**
     * 近实时检索：maybeRefresh 后可见 indexWriter 已写入 (含未提交) 的文档
     */
    @Bean
    public SearcherManager searcherManager(IndexWriter indexWriter) throws IOException {
        // A null SearcherFactory gives plain IndexSearcher instances.
        return new SearcherManager(indexWriter, null);
    }

    @Bean
    public ScheduledExecutorService scheduledExecutorService() {
        return Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
    }

    @Bean
    public ScheduledExecutorService analyzingXmlScheduledExecutorService() {
        // Same type as scheduledExecutorService, so an injection point must choose between the two
        // by bean name, which is the method name, or by qualifier.
        return Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
    }

    /**
     * 读取词林文件，每行 "编码= 词1 词2 ..."；"#" (相关) 与 "@" (独立) 行不算同义词
     */
    private static SynonymMap loadHitIrLabSynonyms(String path) throws IOException {
        SynonymMap.Builder builder = new SynonymMap.Builder(true);
        if (StringUtils.isNotEmpty(path)) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(ResourceUtils.getURL(path).openStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] words = line.trim().split("\\s+");
                    // The line needs the code plus at least two words, and the code must end in
                    // "=". Lines whose code ends in "#" or "@" and single-word groups are
                    // therefore skipped.
                    if (words.length > 2 && words[0].endsWith("=")) {
                        // Every ordered pair of distinct words is added, so a group of n words
                        // yields n*(n-1) rules; a code followed by three words gives six.
                        for (int i = 1; i < words.length; i++) {
                            for (int j = 1; j < words.length; j++) {
                                if (i != j) {
                                    // includeOrig true keeps the original token alongside its
                                    // synonyms.
                                    builder.add(new CharsRef(words[i]), new CharsRef(words[j]), true);
                                }
                            }
                        }
                    }
                }
            }
        }
        return builder.build();
    }
}
