/*
 * Holds one individual developer's identity record as a serializable bean: certificate type and
 * code, real name in two forms, and an address split into province, city, county and free-text
 * parts. Every field is read and written only through a plain getter and setter, with no checks or
 * conversions, and the fields inherited from BaseAttachment travel with it.
 */
package com.huawei.alliance.oauth.beans;

import java.io.Serializable;

public class IndivDeveloper extends BaseAttachment implements Serializable
{
    
    /**
     * Fixes the version of the serialized form, so changing this value makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 972672359449484168L;
    
    private String cityName;
    
    private String countyName;
    
    /**
     * Stored as given, with no check of its format against the certificate type.
     */
    private String ctfCode;
    
    /**
     * certificate type
     */
    private Integer ctfType;
    
    private String indivAddress;
    
    private String provinceName;
    
    /**
     * real name
     */
    private String realName;
    
    /**
     * English name
     */
    private String realNameEn;
    
    public String getCityName()
    {
        return cityName;
    }
    
    public String getCountyName()
    {
        return countyName;
    }
    
    public String getCtfCode()
    {
        return ctfCode;
    }
    
    /**
     * Returns a boxed Integer, so a type that was never set comes back as null rather than 0, and
     * unboxing that null into an int throws NullPointerException.
     */
    public Integer getCtfType()
    {
        return ctfType;
    }
    
    public String getIndivAddress()
    {
        return indivAddress;
    }
    
    public String getProvinceName()
    {
        return provinceName;
    }
    
    public String getRealName()
    {
        return realName;
    }
    
    public String getRealNameEn()
    {
        return realNameEn;
    }
    
    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }
    
    public void setCountyName(String countyName)
    {
        this.countyName = countyName;
    }
    
    public void setCtfCode(String ctfCode)
    {
        this.ctfCode = ctfCode;
    }
    
    public void setCtfType(Integer ctfType)
    {
        this.ctfType = ctfType;
    }
    
    public void setIndivAddress(String indivAddress)
    {
        this.indivAddress = indivAddress;
    }
    
    public void setProvinceName(String provinceName)
    {
        this.provinceName = provinceName;
    }
    
    public void setRealName(String realName)
    {
        this.realName = realName;
    }
    
    public void setRealNameEn(String realNameEn)
    {
        this.realNameEn = realNameEn;
    }
}
