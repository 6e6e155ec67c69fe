/*
 * Plain holder for one row of a numeric sequence: start value, step, next value, end value,
 * description and valid flag, keyed by _id. SequenceMapper reads it by that key, inserts it, and
 * updates only its non-null fields. Because every numeric field is boxed, a field left null in an
 * update keeps the stored value.
 */
package com.gardanex.system.domain;

/**
 * 序列对象 sys_sequence
 */
public class SequenceBean
{
    /** 序列ID（序列名） */
    private String _id;

    /** 序列名称 */
    private String seq_name;

    /** 起始值 */
    private Long seq_start;

    /** 步长 */
    private Long seq_step;

    /** 下一个值 */
    private Long seq_next;

    /** 最大值 */
    private Long seq_end;

    /** 描述 */
    private String seq_desc;

    /** 有效标志（1有效） */
    private Short valid_flag;

    /**
     * Both the lookup key and the sequence name, so selectByPKey needs only this field set on the
     * bean it is given.
     */
    public String get_id()
    {
        return _id;
    }

    public void set_id(String _id)
    {
        this._id = _id;
    }

    public String getSeq_name()
    {
        return seq_name;
    }

    public void setSeq_name(String seq_name)
    {
        this.seq_name = seq_name;
    }

    public Long getSeq_start()
    {
        return seq_start;
    }

    public void setSeq_start(Long seq_start)
    {
        this.seq_start = seq_start;
    }

    public Long getSeq_step()
    {
        return seq_step;
    }

    public void setSeq_step(Long seq_step)
    {
        this.seq_step = seq_step;
    }

    /**
     * Boxed Long, so null means unset; updateSelective then leaves the stored next value alone.
     */
    public Long getSeq_next()
    {
        return seq_next;
    }

    public void setSeq_next(Long seq_next)
    {
        this.seq_next = seq_next;
    }

    public Long getSeq_end()
    {
        return seq_end;
    }

    public void setSeq_end(Long seq_end)
    {
        this.seq_end = seq_end;
    }

    public String getSeq_desc()
    {
        return seq_desc;
    }

    public void setSeq_desc(String seq_desc)
    {
        this.seq_desc = seq_desc;
    }

    public Short getValid_flag()
    {
        return valid_flag;
    }

    /**
     * A Short compared with 1 for valid, so test its value, not reference identity.
     */
    public void setValid_flag(Short valid_flag)
    {
        this.valid_flag = valid_flag;
    }
}
