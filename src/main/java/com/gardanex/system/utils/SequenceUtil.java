/*
 * Hands out IDs from named sequences that are stored as rows through SequenceMapper, and also
 * builds numeric IDs from a timestamp and an in-memory counter. Spring injects the mapper and init
 * then publishes the instance to a static field, so every static method needs init to have run
 * first. get_id and set_seq_next pick a lock, then run a read-then-write on the sequence row while
 * holding it.
 */
package com.gardanex.system.utils;

import com.gardanex.system.domain.SequenceBean;
import com.gardanex.system.mapper.SequenceMapper;

import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SequenceUtil {

    @Autowired
    SequenceMapper sequenceMapper;
    /**
     * Counter appended after lastTimeMillis by getLongId; it restarts at 1 whenever the clock
     * moves past lastTimeMillis.
     */
    private static AtomicLong atomicLong = new AtomicLong(1);
    private static long lastTimeMillis = System.currentTimeMillis();
    public static  SequenceUtil sequenceUtil;
    /**
     * Static methods reach the mapper through sequenceUtil, so they fail if called before this
     * runs.
     */
    @PostConstruct
    public void init()
    {
        sequenceUtil=this;
        sequenceUtil.sequenceMapper=sequenceMapper;
    }
    
    public static String get_id(String seqName) {
        return get_id(seqName, 1, true);
    }
    
    public static String get_id(String seqName, int length) {
        return get_id(seqName, length, true);
    }
    
    /**
     * When lockBySeqName is true, calls lock on the seqName string object; otherwise they all
     * share one lock on a string literal.
     */
    public static String get_id(String seqName, int length, boolean lockBySeqName) {
        if (lockBySeqName) {
            synchronized (seqName) {
                return String.valueOf(getSequenceId(seqName, length));
            }
        } else {
            synchronized ("SequenceUtil") {
                return String.valueOf(getSequenceId(seqName, length));
            }
        }
    }
    
    public static String set_seq_next(String seqName, Long next) {
        return set_seq_next(seqName, next, true);
    }
    
    public static String set_seq_next(String seqName, Long next, boolean lockBySeqName) {
        if (lockBySeqName) {
            synchronized (seqName) {
                return String.valueOf(setSeqNext(seqName, next));
            }
        } else {
            synchronized ("SequenceUtil") {
                return String.valueOf(setSeqNext(seqName, next));
            }
        }
    }
    
    /**
     * If no row exists for seqName, nothing is stored, but next is still returned.
     */
    private static Number setSeqNext(String seqName, Long next) {
        SequenceBean bean = new SequenceBean();
        bean.set_id(seqName);
        System.out.println(sequenceUtil.sequenceMapper);
        SequenceBean seq = sequenceUtil.sequenceMapper.selectByPKey(bean);
        if (seq != null) {
            seq.setSeq_next(next);
            sequenceUtil.sequenceMapper.updateSelective(seq);
        }
        return next;
    }
    
    /**
     * Reserves length consecutive steps and returns the first value; with seq_next 5, step 2 and
     * length 3, it stores 11 and returns 5.
     */
    private static Number getSequenceId(String seqName, int length) {
        SequenceBean bean = new SequenceBean();
        bean.set_id(seqName);
        System.out.println(sequenceUtil.sequenceMapper);
        SequenceBean seq = sequenceUtil.sequenceMapper.selectByPKey(bean);
        if (seq == null) {
            bean.setSeq_name(seqName);
            bean.setSeq_start(1L);
            bean.setSeq_step(1L);
            // A new sequence hands out 1 and reserves through length, so the next caller starts at
            // length + 1.
            bean.setSeq_next((long) length + 1);
            bean.setSeq_end(9999999999L);
            bean.setSeq_desc(seqName);
            bean.setValid_flag((short) 1);
            sequenceUtil.sequenceMapper.insert(bean);
            return 1;
        } else {
            Long next = seq.getSeq_next();
            seq.setSeq_next(next + seq.getSeq_step() * length);
            sequenceUtil.sequenceMapper.updateSelective(seq);
            return next;
        }
    }
    
    /**
     * With lastTimeMillis 1000 and n 1, "1000" + "10001" parses to 100010001, and subtracting
     * 10000 gives 100000001.
     */
    public static synchronized long getLongId() {
        long n = atomicLong.getAndIncrement();
        // 时间戳后拼接计数器（加 10000 补齐位数后再减去）
        long id = Long.parseLong(lastTimeMillis + "" + (n+10000)) - 10000;
        // 时间戳更新了重置计数器
        long currTimeMillis = System.currentTimeMillis();
        if (currTimeMillis > lastTimeMillis){
            lastTimeMillis = currTimeMillis;
            atomicLong.set(1);
        }
        return id ;
    }
}
