-- Stand-in for the databases that the TestCase programs in src/main/java name (MariaDB on localhost:3306, user
-- dbuser with the password the programs give): the schemas appdb (table financeiro_movimento), sindicato
-- (table cad_associado) and result, with a few rows of sample data. Loading it again starts them afresh.
-- Load it as root: mysql -h127.0.0.1 -uroot < stubs/sample-databases.sql

DROP DATABASE IF EXISTS appdb;
DROP DATABASE IF EXISTS sindicato;
DROP DATABASE IF EXISTS result;
CREATE DATABASE appdb;
CREATE DATABASE sindicato;
CREATE DATABASE result;

CREATE USER IF NOT EXISTS 'dbuser'@'localhost' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
CREATE USER IF NOT EXISTS 'dbuser'@'127.0.0.1' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
GRANT ALL ON appdb.* TO 'dbuser'@'localhost', 'dbuser'@'127.0.0.1';
GRANT ALL ON sindicato.* TO 'dbuser'@'localhost', 'dbuser'@'127.0.0.1';
GRANT ALL ON result.* TO 'dbuser'@'localhost', 'dbuser'@'127.0.0.1';

CREATE TABLE appdb.financeiro_movimento (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	descricao VARCHAR(100) NOT NULL,
	valor INT NOT NULL,
	data_movimento DATE NOT NULL,
	observacao VARCHAR(100) NULL
);
INSERT INTO appdb.financeiro_movimento (descricao, valor, data_movimento, observacao) VALUES
	('Mensalidade', 120, '2024-01-10', 'Janeiro'),
	('Aluguel da sede', -900, '2024-01-15', NULL),
	('Mensalidade', 120, '2024-02-10', 'Fevereiro');

CREATE TABLE sindicato.cad_associado (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	nome VARCHAR(80) NOT NULL,
	data_admissao DATE NOT NULL,
	email VARCHAR(80) NULL
);
INSERT INTO sindicato.cad_associado (nome, data_admissao, email) VALUES
	('Maria da Silva', '2019-03-01', 'maria@example.com'),
	('João Souza', '2020-07-15', NULL);
