/*
 * Carries one flat row of a person query: nine String fields, each with a plain getter and setter
 * that store and return the value with no conversion or checks. There is no constructor besides
 * the default, and no equals or hashCode, so two instances compare equal only when they are the
 * same object.
 */
package com.gardanex.knowledge.personal.domain;

/**
 * 人物关联查询结果（人物及其籍贯、任职、亲属、非亲属关系的一行）
 */
public class PersonalDto
{
    /**
     * Every field starts null and stays null unless its setter is called, so callers must allow
     * for missing values.
     */
    private String sourceId;
    private String identifier;
    private String personalName;
    /**
     * Kept apart from identifier; the two are set and read independently.
     */
    private String refSourceIdentifier;
    private String nativePlace;
    private String organizationAddress;
    private String institution;
    private String kinshipPerson;
    private String nonKinshipPerson;

    /**
     * Returns the stored reference as is; no default replaces a null.
     */
    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getPersonalName()
    {
        return personalName;
    }

    public void setPersonalName(String personalName)
    {
        this.personalName = personalName;
    }

    public String getRefSourceIdentifier()
    {
        return refSourceIdentifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getNativePlace()
    {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace)
    {
        this.nativePlace = nativePlace;
    }

    public String getOrganizationAddress()
    {
        return organizationAddress;
    }

    public void setOrganizationAddress(String organizationAddress)
    {
        this.organizationAddress = organizationAddress;
    }

    public String getInstitution()
    {
        return institution;
    }

    public void setInstitution(String institution)
    {
        this.institution = institution;
    }

    public String getKinshipPerson()
    {
        return kinshipPerson;
    }

    public void setKinshipPerson(String kinshipPerson)
    {
        this.kinshipPerson = kinshipPerson;
    }

    public String getNonKinshipPerson()
    {
        return nonKinshipPerson;
    }

    /**
     * Stores the value as passed, including null or empty strings, without trimming.
     */
    public void setNonKinshipPerson(String nonKinshipPerson)
    {
        this.nonKinshipPerson = nonKinshipPerson;
    }
}
