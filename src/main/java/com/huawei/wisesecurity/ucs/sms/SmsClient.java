package com.huawei.wisesecurity.ucs.sms;

import com.huawei.allianceapp.ErrorCodeException;

/**
 * sms client API <br>
 */
public interface SmsClient {

    /**
     * generate login request string<br>
     * see {@link #generateLoginRequest(long)}
     *
     * @return string of request
     * @throws ErrorCodeException exception info
     */
    String generateLoginRequest() throws ErrorCodeException;

    /**
     * generate login request string
     *
     * @param timestamp ms timestamp
     * @return string of request
     * @throws ErrorCodeException exception info
     */
    String generateLoginRequest(long timestamp) throws ErrorCodeException;

    /**
     * generate login request string<br>
     * see {@link #generateLoginRequest(long, String)}
     *
     * @param extra extra info
     * @return string of request
     * @throws ErrorCodeException exception info
     */
    String generateLoginRequest(String extra) throws ErrorCodeException;

    /**
     * build login request string
     *
     * @param timestamp ms timestamp
     * @param extra extra info
     * @return string of request
     * @throws ErrorCodeException exception info
     */
    String generateLoginRequest(long timestamp, String extra) throws ErrorCodeException;

    /**
     * check if user bound<br>
     * see {@link #isUserBound(String)}
     *
     * @return if user bound
     */
    boolean isUserBound();

    /**
     * check if user bound
     *
     * @param userId user identifier
     * @return if user bound
     */
    boolean isUserBound(String userId);

    /**
     * bind user<br>
     * see {@link #bindUser(String, String)}
     *
     * @param userId user identifier
     * @throws ErrorCodeException Exception
     */
    void bindUser(String userId) throws ErrorCodeException;

    /**
     * bind user with token
     *
     * @param userId user identifier
     * @param token token for server
     * @throws ErrorCodeException Exception
     */
    void bindUser(String userId, String token) throws ErrorCodeException;

    /**
     * check if keyPair has been generated
     *
     * @return true if key generated
     */
    boolean hasKeyPair();

    /**
     * generate keyPair
     *
     * @throws ErrorCodeException Exception
     */
    void generateKeyPair() throws ErrorCodeException;

    /**
     * delete keyPair
     *
     * @throws ErrorCodeException Exception
     */
    void deleteKeyPair() throws ErrorCodeException;

    /**
     * get public key
     *
     * @return public key in string format
     * @throws ErrorCodeException Exception
     */
    String getPublicKey() throws ErrorCodeException;
}
