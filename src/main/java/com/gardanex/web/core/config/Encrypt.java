package com.gardanex.web.core.config;

/**
 * Stand-in for the licence decryption that MacAddressReader.checkLicense calls and the first commit lacks.
 * It decrypts nothing and so refuses every licence: decrypt answers null, and checkLicense then answers false.
 * No licence or key is made for it.
 */
public class Encrypt
{
    /**
     * 解密: the stand-in refuses, the answer is always null
     */
    public String decrypt(String text)
    {
        // The text is never read, so every input, null included, gives the same null answer.
        return null;
    }
}
