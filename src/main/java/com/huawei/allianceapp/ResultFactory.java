/*
 * Runs Preconditions2.check on the name, content and arguments, then builds and returns, rather
 * than throws, an AuthException with the given code and message.
 */
package com.huawei.allianceapp;

public final class ResultFactory {
    public static AuthException create(String name, String content, Object[] args, long errorCode,String msg){
        String validationName = name;
        String  validationContent = content;
        Object[] validationArgs = args;
        Preconditions2.check(validationName,validationContent,validationArgs);
        return new AuthException(errorCode,msg);
    }
}
