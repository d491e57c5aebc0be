/*
 * Describes a serializable user record that is also a DynamicBean. It holds name parts, an
 * external identifier, an e-mail address, credential and challenge-question fields and a
 * temporary-password flag, each with a getter and a setter.
 */
package com.norvono.module.security.sql;

import com.norvono.core.beans.DynamicBean;

import java.io.Serializable;
import java.util.Date;

public interface UserData extends DynamicBean, Serializable {
	public String getUserName();
	public void setUserName( String userName );
	public String getTitle();
	public void setTitle( String title );
	public String getFirstName();
	public void setFirstName( String firstName );
	/**
	 * The middle initial is a primitive char, so unlike the String properties it can never be
	 * null.
	 */
	public char getMiddleInitial();
	public void setMiddleInitial( char ch );
	public String getLastName();
	public void setLastName( String lastName );
	public String getGeneration();
	public void setGeneration( String generation );
	public String getExternalID();
	public void setExternalID( String externalID );
	public String getEmailAddress();
	public void setEmailAddress( String email );
	public String getPasswordMD5();
	public void setPasswordMD5( String pwMD5 );
	public String getChallengeQuestionKey();
	public void setChallengeQuestionKey( String qKey );
	public String getChallengeAnswerMD5();
	public void setChallengeAnswerMD5( String aMD5 );
	public boolean isPasswordTemporary();
	public void setPasswordTemporary( boolean temp );
	/**
	 * The four date properties have only getters here, so code typed against this interface can
	 * read them but not set them.
	 */
	public Date getCreatedOn();
	public Date getModifiedOn();
	public Date getRetiredOn();
	public Date getPasswordLastChanged();
}

// End of public interface UserData
