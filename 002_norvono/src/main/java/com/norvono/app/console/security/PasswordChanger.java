package com.norvono.app.console.security;

public interface PasswordChanger {

    public int getMinimumPasswordLength();
    public int getMaximumPasswordLength();

    // If the password was updated in the repository then a new UserCredentials
    // instance will be returned - else null is returned.
    public UserCredentials changePassword(String user, String oldPwd, String newPwd) throws Exception;
}
